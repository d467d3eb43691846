package app.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's address on the local network.
 */
public class NetworkAddress {

    /**
     * @return the first IPv4 address of an interface that is up and not loopback, else null
     */
    public static String getLocalIpAddress() {
        try {
            // getNetworkInterfaces() may return null; the exception path then leads to returning
            // null.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!face.isUp() || face.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // IPv6 addresses are skipped. With several networks the result is whichever is
                    // listed first.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
