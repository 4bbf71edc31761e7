/** Stand-in for Minecraft 1.21.1's WorldAccess (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538 {
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    default void method_45447(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category) {
        method_8396(except, pos, sound, category, 1.0F, 1.0F);
    }

    void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz);

    void method_8444(class_1657 except, int eventId, class_2338 pos, int data);

    void method_43276(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter);

    void method_39279(class_2338 pos, class_2248 block, int delay);

    class_1267 method_8407();

    class_5819 method_8409();

    MinecraftServer method_8503();

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_22352(class_2338 pos, boolean drop);

    boolean method_8649(class_1297 entity);

    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    class_1657 method_18460(class_1297 entity, double maxDistance);

    float method_30272();
}
