package de.norlenex.sleepplugin;

import de.norlenex.sleepplugin.commands.MenuCommand;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SleepPluginTest extends PluginTestBase {

    /**
     * Main menu line printed after each cmd or click on it; its items sit in slots 0 to 2.
     */
    static final String MENU = "a sees SkipNight menu [0: §2Chatmessage, 1: §9Sprache ändern, 2: §cDelay]\n";

    @Test
    void enableWritesTheDefaultConfigAndStopLogs() throws Exception {
        start();
        assertEquals("[SleepPlugin] <<<SleepPlugin enabled>>>\n", output.toString(StandardCharsets.UTF_8));
        // No config existed, so these are the defaults the plug-in saved on enable.
        assertEquals("Chatmessage: 'true'\nDelay: 60\nLanguage: german\n", config());
        output.reset();
        server.disable();
        assertEquals("[SleepPlugin] <<<SleepPlugin disabled>>>\n", output.toString(StandardCharsets.UTF_8));
    }

    @Test
    void savedValuesAreKeptAndChatmessageFalseSilencesSleepers() throws Exception {
        writeConfig("Chatmessage: 'false'\nDelay: 5\nLanguage: german\n");
        // With Delay 5, five ticks after one of two players sleeps reset the time to 0;
        // Chatmessage false silences both the sleep and the wake line.
        assertEquals("Momentan liegt 1 von 2 Spielern im Bett\nworld: time 0, storm false, thundering false\n",
                run("join a", "join b", "bed a", "tick 5", "wake a"));
        assertEquals("Chatmessage: 'false'\nDelay: 5\nLanguage: german\n", config());
    }

    @Test
    void sleepmenuOpensTheMenu() throws Exception {
        assertEquals(MENU, run("join a", "cmd a sleepmenu"));
    }

    @Test
    void chatmessageToggles() throws Exception {
        run("join a", "cmd a sleepmenu");
        assertEquals("§oChatmessages sind jetzt deaktiviert\n" + MENU, run("click a 0"));
        assertTrue(config().contains("Chatmessage: 'false'"));
        assertEquals("§oChatmessages sind jetzt aktiviert\n" + MENU, run("click a 0"));
        assertTrue(config().contains("Chatmessage: 'true'"));
    }

    @Test
    void languageSwitchTakesEffectAfterRestart() throws Exception {
        run("join a", "cmd a sleepmenu");
        // The reply and the menu stay German; english is only read on the next enable.
        assertEquals("§oDie Sprache ist nun auf english gestellt\n" + MENU, run("click a 1"));
        assertTrue(config().contains("Language: english"));
        server.disable();
        server = null;
        assertEquals("§2a is sleeping now\n", run("join a", "bed a"));
    }

    @Test
    void delayMenuChangesTheDelay() throws Exception {
        String delayMenu = "a sees Delay menu [0: §c1 Tick kürzer, 1: §c5 Ticks kürzer, 2: §c10 Ticks kürzer, "
                + "4: Das aktuelle Delay ist %d Ticks, 6: §a1 Tick länger, 7: §a5 Ticks länger, 8: §a10 ticks länger]\n";
        run("join a", "cmd a sleepmenu");
        assertEquals(String.format(delayMenu, 60), run("click a 2"));
        // Each pair is a slot and the delay it leads to, from 60: -1, -5, -10 give 59, 54, 44; +1,
        // +5, +10 give 45, 50, 60.
        for (int[] click : new int[][] {{0, 59}, {1, 54}, {2, 44}, {6, 45}, {7, 50}, {8, 60}}) {
            assertEquals(String.format(delayMenu, click[1]), run("click a " + click[0]));
            // The newline stops Delay: 5 from matching a saved Delay: 54 or 50.
            assertTrue(config().contains("Delay: " + click[1] + "\n"));
        }
    }

    @Test
    void clicksBesideTheMenuItemsAreLeftUncancelled() throws Exception {
        run("join a", "cmd a sleepmenu");
        output.reset();
        // One click holds no item in the menu, the other holds the menu's chatmessage item in
        // another chest; neither is cancelled, printed or saved.
        for (InventoryClickEvent click : List.of(new InventoryClickEvent(null, MenuCommand.inv, null),
                new InventoryClickEvent(null, Bukkit.createInventory(null, 9, "Chest"), MenuCommand.chatmessage))) {
            server.callEvent(click);
            assertFalse(click.isCancelled());
        }
        assertEquals("", output.toString(StandardCharsets.UTF_8));
        assertTrue(config().contains("Chatmessage: 'true'"));
    }

    @Test
    void nightIsSkippedDelayTicksAfterHalfSleep() throws Exception {
        // One of two players asleep is half, so the skip comes 60 ticks later: after 59 ticks time
        // is 18059, the 60th resets it to 0.
        assertEquals("§2a schläft jetzt\nMomentan liegt 1 von 2 Spielern im Bett\n", run("join a", "join b", "time 18000", "bed a"));
        assertEquals("world: time 18059, storm false, thundering false\n", run("tick 59"));
        assertEquals("world: time 0, storm false, thundering false\n", run("tick 1"));
    }

    @Test
    void thunderstormEndsInsteadOfTheNight() throws Exception {
        // With a storm the time is not reset: it runs on to 60 while storm and thunder are
        // cleared.
        assertTrue(run("join a", "join b", "storm", "bed a", "tick 60").endsWith("world: time 60, storm false, thundering false\n"));
    }

    @Test
    void noSkipBeforeHalfOfThePlayersSleep() throws Exception {
        // One of four is under half, so 60 ticks pass without a reset; b makes two of four and the
        // next 60 ticks reset the time.
        assertTrue(run("join a", "join b", "join c", "join d", "bed a", "tick 60").endsWith("time 60, storm false, thundering false\n"));
        assertEquals("§2b schläft jetzt\nMomentan liegen 2 von 4 Spielern im Bett\n", run("bed b"));
        assertTrue(run("tick 60").endsWith("time 0, storm false, thundering false\n"));
    }

    @Test
    void aRefusedBedCountsNowhere() throws Exception {
        // A result other than OK prints nothing and is not counted, so b alone later makes 1 of 2.
        assertEquals("", run("join a", "join b", "bed a NOT_POSSIBLE_NOW"));
        assertEquals("§2b schläft jetzt\nMomentan liegt 1 von 2 Spielern im Bett\n", run("bed b"));
    }

    @Test
    void wakingUpIsAnnouncedAndNoLongerCounted() throws Exception {
        assertEquals("§2a schläft jetzt\n", run("join a", "bed a"));
        // The later count of 1 of 4 shows a was dropped when it woke.
        assertEquals("§ca schläft jetzt nicht mehr\n", run("join b", "join c", "join d", "wake a"));
        assertEquals("§2b schläft jetzt\nMomentan liegt 1 von 4 Spielern im Bett\n", run("bed b"));
    }
}
