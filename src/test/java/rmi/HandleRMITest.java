/*
 * Publishes an Echo object with HandleRMI, looks it up again and calls it through the returned
 * stub, then checks that looking up an unbound name fails.
 */
package rmi;

import static org.junit.jupiter.api.Assertions.*;

import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import org.junit.jupiter.api.Test;

class HandleRMITest {

    public interface Echo extends Remote {
        String echo(String text) throws RemoteException;
    }

    /**
     * Extending UnicastRemoteObject exports the object when it is built, which is why the empty
     * constructor declares RemoteException.
     */
    public static class EchoImpl extends UnicastRemoteObject implements Echo {
        public EchoImpl() throws RemoteException {
        }

        @Override
        public String echo(String text) {
            return "echo " + text;
        }
    }

    @Test
    void publishesAndLooksUpRemoteObject() throws Exception {
        // This constructor takes the object, then the host, then the binding name; the lookup
        // constructor below takes the name before the host.
        new HandleRMI(new EchoImpl(), "localhost", "echo").init();

        Echo echo = (Echo) new HandleRMI("echo", "localhost").get(Echo.class);
        assertEquals("echo hi", echo.echo("hi"));

        HandleRMI other = new HandleRMI();
        other.setAddresse("localhost");
        // A full rmi URL to a name nothing was bound under, so get must throw NotBoundException.
        other.setUrl("rmi://localhost/nobody");
        assertThrows(NotBoundException.class, () -> other.get(Echo.class));
    }
}
