package lol.hanyuu.icnt.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class HudCountTest {
    @Test
    void showsTotalOfWornAndFreshCopiesWithDurability() {
        class_310 client = TestGame.start();
        class_746 player = client.field_1724;
        player.method_31548().method_5447(0, TestGame.stack(TestGame.PICKAXE, 1000));
        player.method_31548().method_5447(20, TestGame.stack(TestGame.PICKAXE, 0));

        List<String> frame = Main.renderHud();

        assertTrue(frame.contains("text at 173,195 #FFFF5555 \"x2  561/1561\""), String.join("\n", frame));
    }
}
