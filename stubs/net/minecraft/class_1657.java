// Stand-in for Minecraft's player and its sleep failure reasons.
package net.minecraft;

public class class_1657 {
    public enum class_1658 {
        field_7531
    }
}
