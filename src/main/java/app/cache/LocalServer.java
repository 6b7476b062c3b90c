/*
 * Opens a loopback-only listening socket on a system-chosen port, alongside an eight-thread pool,
 * and close releases both.
 */
package app.cache;

import com.ts.lib.common.Logger;
import com.ts.lib.videocache.util.ProxyCacheUtils;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalServer {
    public ServerSocket serverSocket;
    public final ExecutorService executor = Executors.newFixedThreadPool(8);

    public LocalServer() {
        try {
            final InetAddress inetAddress = InetAddress.getByName("127.0.0.1");
            // Port 0 lets the system pick a free port, and the backlog of 8 limits how many
            // connections can queue before being accepted.
            this.serverSocket = new ServerSocket(0, 8, inetAddress);
            this.serverSocket.getLocalPort();
            ProxyCacheUtils.getConfig();
        } catch (Exception ex) {
            // Construction never throws; if the socket could not be created, serverSocket stays
            // null and close skips it.
            close();
            Logger.w("TS/cache/LocalServer", "Cannot create serverSocket, exception=" + ex);
        }
    }

    public final void close() {
        final ServerSocket serverSocket = this.serverSocket;
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (Exception ex) {
                Logger.w("TS/cache/LocalServer", "ServerSocket close failed, exception=" + ex);
            } finally {
                // Runs whether or not closing the socket succeeded, but only when a socket exists.
                this.executor.shutdown();
            }
        }
    }
}
