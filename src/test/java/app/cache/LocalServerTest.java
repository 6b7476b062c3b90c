/*
 * Tests LocalServer through its fields. Each new instance must have an open socket on a loopback
 * address with a nonzero port, and close must shut down its executor. The second test replaces the
 * socket to cover a null field and a close that throws.
 */
package app.cache;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.ServerSocket;
import org.junit.Test;

public class LocalServerTest {
    @Test
    public void startOpensTwoServersAndCloseReleasesOne() {
        final LocalServer a = new LocalServer();
        final LocalServer b = new LocalServer();
        for (final LocalServer s : new LocalServer[] {a, b}) {
            assertFalse(s.serverSocket.isClosed());
            assertTrue(s.serverSocket.getInetAddress().isLoopbackAddress());
            assertNotEquals(0, s.serverSocket.getLocalPort());
        }
        // Distinct ports show that each instance binds its own socket.
        assertNotEquals(a.serverSocket.getLocalPort(), b.serverSocket.getLocalPort());
        a.close();
        assertTrue(a.serverSocket.isClosed());
        assertTrue(a.executor.isShutdown());
        assertFalse(b.serverSocket.isClosed());
        assertFalse(b.executor.isShutdown());
        b.close();
    }

    @Test
    public void closeShutsPoolOnlyWithSocketEvenIfCloseFails() throws IOException {
        final LocalServer s = new LocalServer();
        s.serverSocket.close();
        // With the field nulled, close must leave the executor running.
        s.serverSocket = null;
        s.close();
        assertFalse(s.executor.isShutdown());
        // This unbound socket throws on close, yet close must still shut down the pool.
        s.serverSocket = new ServerSocket() {
            @Override
            public void close() throws IOException {
                throw new IOException("close failed");
            }
        };
        s.close();
        assertTrue(s.executor.isShutdown());
    }
}
