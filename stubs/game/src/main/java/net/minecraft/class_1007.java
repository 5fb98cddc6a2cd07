// Stand-in for Minecraft's PlayerEntityRenderer: fills a render state from the player.
package net.minecraft;

public class class_1007 {
    public void method_62604(class_11890 entity, class_10055 state, float tickProgress) {
        class_742 player = (class_742) entity;
        state.field_53525 = player.method_5477();
        state.field_53337 = player.method_5476();
        state.field_53520 = player.method_52814();
    }
}
