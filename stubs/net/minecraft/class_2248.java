// Stand-in for Minecraft's block, named here only as a tag's type.
package net.minecraft;

public class class_2248 {
}
