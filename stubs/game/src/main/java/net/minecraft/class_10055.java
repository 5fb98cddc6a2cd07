// Stand-in for Minecraft's PlayerEntityRenderState: what the nametag and skin are drawn from.
package net.minecraft;

public class class_10055 {
    public class_2561 field_53525;
    public class_2561 field_53337;
    public class_8685 field_53520;
}
