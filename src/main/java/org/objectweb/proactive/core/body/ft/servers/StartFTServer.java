package org.objectweb.proactive.core.body.ft.servers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;


/**
 * Starts the fault-tolerance server: binds a new FTServer as "FTServer" in an RMI registry it creates on the
 * given port of this machine's loopback interface, and starts its failure detector.
 * Arguments: port [failure detection period in ms].
 */
public class StartFTServer {
    public static final String NAME = "FTServer";

    /**
     * 10000 ms, that is, one probe round every 10 seconds.
     */
    public static final long DEFAULT_DETECTION_PERIOD = 10000;

    public static void main(String[] args) throws RemoteException {
        if (args.length == 0) {
            System.err.println("usage: StartFTServer port [failure detection period in ms]");
            System.exit(1);
        }
        // A non-numeric argument throws NumberFormatException.
        int port = Integer.parseInt(args[0]);
        // The period must be positive: the scheduler throws IllegalArgumentException otherwise,
        // once the server is already bound.
        long period = (args.length > 1) ? Long.parseLong(args[1]) : DEFAULT_DETECTION_PERIOD;
        FTServer server = new FTServer(period);
        bind(server, port);
        server.startFailureDetector();
        System.out.println("FTServer bound at rmi://localhost:" + port + "/" + NAME + ", failure detection every " +
            period + " ms");
    }

    /**
     * Exports the server (RMI takes FTServer_Stub as its stub) and binds it in a new registry on the port;
     * both listen on the loopback interface only.
     */
    public static Registry bind(FTServer server, int port) throws RemoteException {
        if (System.getProperty("java.rmi.server.hostname") == null) {
            // Stubs carry this host name, and localhost matches the loopback-only sockets. A value
            // set on the command line is kept.
            System.setProperty("java.rmi.server.hostname", "localhost");
        }
        // A backlog of 0 means the default backlog.
        RMIServerSocketFactory loopback = p -> new ServerSocket(p, 0, InetAddress.getLoopbackAddress());
        Registry registry = LocateRegistry.createRegistry(port, null, loopback);
        // Port 0 exports on an anonymous port. rebind replaces any earlier binding of the name.
        registry.rebind(NAME, UnicastRemoteObject.exportObject(server, 0, null, loopback));
        return registry;
    }
}
