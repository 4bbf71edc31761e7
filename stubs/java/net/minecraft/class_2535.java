/** Stand-in for Minecraft 1.21.1's ClientConnection (plain: keeps the packets sent and the traffic figures). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2535 {
    public final List<class_2596<?>> sentPackets = new ArrayList<>();
    public float averagePacketsSent;
    public float averagePacketsReceived;

    /**
     * Only records the packet; nothing is sent.
     */
    public void method_10743(class_2596<?> packet) {
        this.sentPackets.add(packet);
    }

    public float method_10745() { return this.averagePacketsSent; }
    public float method_10762() { return this.averagePacketsReceived; }
}
