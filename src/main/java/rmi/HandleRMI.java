package rmi;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class HandleRMI {
  Remote impl;
  String url;
  String addresse;

  public HandleRMI(Remote impl, String addresse, String title) {
    this.impl = impl;
    // The address may carry a port, as host:port, since it is pasted in as is.
    this.url = "rmi://" + addresse + "/" + title;
    this.addresse = addresse;
  }

  public HandleRMI(){

  }
  
  public HandleRMI(String title, String addresse){
    this.url="rmi://"+addresse+"/"+title;
    this.addresse= addresse;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setAddresse(String addresse) {
    this.addresse = addresse;
  }

  public Object get(Class type) throws NotBoundException, MalformedURLException, RemoteException{
    Remote remote = Naming.lookup(url);
    // type.cast throws ClassCastException when the stub does not implement the given type.
    return type.cast(remote);
  }

  public void init() throws RemoteException, InstantiationException, IllegalAccessException,
      MalformedURLException {
    // createRegistry fails with a RemoteException if the port is already taken, so init is meant
    // to run once per process.
    LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
    System.setProperty("java.rmi.server.hostname", addresse);
    try {
      Naming.rebind(url, impl);
    } catch (MalformedURLException ex) {
      throw ex;
    }
  }
}
