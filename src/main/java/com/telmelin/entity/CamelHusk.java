/*
 * Builds a camel variant whose breeding paths all return false or null, with its own food tag and
 * its own sound set. Interaction runs one extra call before the parent logic. Spawn setup resets
 * the age the parent assigned, and footsteps switch sound on blocks in one tag.
 */
package com.telmelin.entity;

import com.telmelin.registry.VBESounds;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_7689;

import org.jetbrains.annotations.Nullable;

public class CamelHusk extends class_7689 {
    public CamelHusk(class_1299<? extends class_7689> type, class_1937 level) {
        super(type, level);
    }

    // === Camel traits ===

    @Override
    public boolean method_5974(double distanceToClosestPlayer) {
        // Returns true for every distance passed in.
        return true;
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Runs before the parent interaction logic on every interaction, whatever that logic
        // returns.
        method_5971();
        return super.method_5992(player, hand);
    }

    // === Inverted camel traits ===

    @Override
    public boolean method_5931() {
        // True unless the first passenger is a class_1308.
        return !(method_31483() instanceof class_1308);
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        // Food is defined entirely by the CAMEL_HUSK_FOOD item tag.
        return stack.method_31573(VBETags.Items.CAMEL_HUSK_FOOD);
    }

    @Override
    public boolean method_6474(class_1429 partner) {
        // Never pairs with any partner.
        return false;
    }

    @Override
    @Nullable
    public class_7689 method_45347(class_3218 level, class_1296 partner) {
        // Produces no offspring, so method_5613 also returns null.
        return null;
    }

    @Override
    public boolean method_6482() {
        // Always false, unlike the parent.
        return false;
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 groupData) {
        class_1315 data = super.method_5943(level, difficulty, spawnType, groupData);
        // Must come after the super call, otherwise the parent's age assignment would overwrite
        // it.
        method_5614(0); // Camels will set a random age
        return data;
    }

    // === Sounds ===

    @Override
    protected class_3414 method_5994() {
        return VBESounds.CAMEL_HUSK_AMBIENT;
    }

    @Override
    protected class_3414 method_6002() {
        return VBESounds.CAMEL_HUSK_DEATH;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return VBESounds.CAMEL_HUSK_HURT;
    }

    @Override
    protected class_3414 method_28368() {
        return VBESounds.CAMEL_HUSK_EAT;
    }

    @Override
    public class_3414 method_45328() {
        return VBESounds.CAMEL_HUSK_SADDLE;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Blocks in tag class_3481.field_45064 get the sand step sound; both play at volume 0.4,
        // pitch 1.
        method_5783(state.method_26164(class_3481.field_45064) ? VBESounds.CAMEL_HUSK_STEP_SAND : VBESounds.CAMEL_HUSK_STEP, 0.4f, 1f);
    }

    // === Random ===

    @Override
    @Nullable
    public class_1296 method_5613(class_3218 level, class_1296 partner) {
        // Delegates to method_45347 so both offspring paths share the same null result.
        return method_45347(level, partner);
    }

    @Override
    public class_1924 method_48926() {
        // Returns the same level object as method_37908.
        return super.method_37908();
    }
}
