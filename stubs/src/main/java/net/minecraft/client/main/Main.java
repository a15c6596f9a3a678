/*
 * Game entry point that opens no window: it runs the mods' entrypoints and prints one scripted
 * session, or with --datagen and a folder runs the data generators.
 */
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Stand-in for the game's main class: loads the mods as Fabric Loader does, then plays one short
 * client session and prints what the game would draw, say and play. With --datagen DIR it runs the
 * data generators into DIR instead.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        FabricLoader loader = FabricLoader.getInstance();
        if (args.length == 2 && args[0].equals("--datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator(Path.of(args[1]));
            loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
            for (Path folder : generator.run()) {
                System.out.println("created " + folder);
            }
            return;
        }

        launch();
        // Damage 1560 of 1561 leaves the pickaxe in slot 0, the selected hotbar slot, one use from
        // breaking; the one in slot 20 is undamaged.
        class_1792 pickaxe = new class_1792("diamond_pickaxe", 1561);
        class_1799 worn = new class_1799(pickaxe);
        worn.method_7974(1560);
        class_746 player = new class_746();
        player.method_31548().method_5447(0, worn);
        player.method_31548().method_5447(20, new class_1799(pickaxe));
        class_310 client = class_310.method_1551();
        client.field_1724 = player;

        print("HUD frame", renderHud());
        class_1269 result = UseItemCallback.EVENT.invoker().interact(player, new class_1937(), class_1268.MAIN_HAND);
        System.out.println("use item: " + (result == class_1269.field_5811 ? "allowed" : "refused"));
        print("messages", player.messages);
        print("sounds", player.sounds);

        for (ModMenuApi modMenu : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            client.method_1507(modMenu.getModConfigScreenFactory().create(null));
            class_332 context = new class_332();
            client.screen.method_25394(context, 0, 0, 0.0F);
            print("config screen frame", context.lines());
        }
    }

    /**
     * Runs the main, then the client entrypoints, as Fabric Loader does.
     */
    public static void launch() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /**
     * One HUD frame, fired as the game fires it: the draw calls it made.
     */
    public static List<String> renderHud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context.lines();
    }

    private static void print(String heading, List<String> lines) {
        System.out.println("== " + heading + " ==");
        lines.forEach(line -> System.out.println("  " + line));
    }
}
