/*
 * Checks that a config set to english makes the plug-in speak English in its bed and wake
 * broadcasts, the sleeper count and the menus. Switching the language from the menu writes german
 * to config.yml, yet the open menu keeps its English labels.
 */
package de.norlenex.sleepplugin;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A JVM of its own: MenuCommand's static items keep the language they were built in. */
class EnglishTest extends PluginTestBase {

    @Test
    void englishTextsWhenTheConfigSaysEnglish() throws Exception {
        // Written before the first run, which starts the server, so the plug-in reads it on
        // enable.
        writeConfig("Language: english\n");
        assertEquals("§2a is sleeping now\n1 out of 4 players is currently sleeping\n",
                run("join a", "join b", "join c", "join d", "bed a"));
        // Two sleepers turn the verb plural.
        assertEquals("§2b is sleeping now\n2 out of 4 players are currently sleeping\n", run("bed b"));
        assertEquals("§ca is not sleeping anymore\n", run("wake a"));

        String menu = "a sees SkipNight menu [0: §2Chatmessage, 1: §9change language, 2: §cdelay]\n";
        assertEquals(menu, run("cmd a sleepmenu"));
        assertEquals("§oChatmessages are now deactivated\n" + menu, run("click a 0"));
        assertEquals("§oThe Language is now set to german\n" + menu, run("click a 1"));
        assertEquals("a sees Delay menu [0: §c1 tick shorter, 1: §c5 ticks shorter, 2: §c10 ticks shorter, "
                + "4: The current delay is 60 ticks, 6: §a1 tick longer, 7: §a5 ticks longer, 8: §a10 ticks longer]\n",
                run("click a 2"));
        // Slot 8 adds ten ticks: 60 becomes 70.
        assertTrue(run("click a 8").contains("4: The current delay is 70 ticks"));
        // Language stays first as the only key written; Chatmessage and Delay follow it.
        assertEquals("Language: german\nChatmessage: 'false'\nDelay: 70\n", config());
    }
}
