package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import org.junit.Test;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;
import cn.jalvotia.robber.RobberTest;
import stub.GameServer;

/** The chat entries of the main menu: each opens the text editor and sends its line; a blank text sends nothing. */
public class ChatInputTest {

    /**
     * The editor handled most recently; a displayable is accepted only when it differs from this
     * one, so a box still showing from the previous call is not typed into twice.
     */
    private static Displayable last;

    /** Types the text into the editor the entry opened and presses OK, as the user does. */
    static void type(Robber robber, String title, String text) throws Exception {
        Displayable shown = null;
        // the program's display, or the test device's when a test handed that one to GameManager
        for (int i = 0; i < 120; i++, Thread.sleep(50))
            if ((shown = Display.getDisplay(i % 2 == 0 ? robber : TestDevice.start()).getCurrent()) != last
                && shown != null && title.equals(shown.getTitle())) break;
        TextBox box = (TextBox) shown;
        last = box;
        box.setString(text);
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        listener.setAccessible(true);
        commands.setAccessible(true);
        // The first command is taken to be OK, and the box's own listener is called directly, as
        // the device would call it.
        Command ok = (Command) ((java.util.Vector) commands.invoke(box)).elementAt(0);
        ((javax.microedition.lcdui.CommandListener) listener.invoke(box)).commandAction(ok, box);
    }

    @Test
    public void chatEntriesSendTheirLine() throws Exception {
        Robber robber = TestDevice.robber();
        RobberTest.logout(robber);
        GameServer server = TestDevice.server();
        RobberConfig.getInstance().setCharacterName("acc,pw");
        robber.loginOrLogout();
        assertTrue(RobberTest.waitState(1, 5000));
        MainMenuScreen main = robber.getMainView();
        RobberTest.select(main, RobberTest.command(main, "聊天"));
        String[][] entries = {{"线服聊天", "chat "}, {"本线广播", "7 14"}, {"广播", "7 61"}, {"附近聊天", "7 11"}, {"副官聊天", "7 62"}};
        for (int i = 0; i < entries.length; i++) {
            MenuItem entry = RobberTest.command(main, entries[i][0]);
            entry.onSelect(new ClickEvent(entry));
            // Two spaces count as blank text.
            type(robber, entries[i][0], "  ");
            assertSame("back on the main screen", main, GameManager.getInstance().getCurrentScreen());
            entry.onSelect(new ClickEvent(entry));
            type(robber, entries[i][0], "你好" + i);
            assertTrue(entries[i][0], server.await(entries[i][1] + "你好" + i, 3000));
            // Vector.contains compares whole lines, so this checks that no line equal to the
            // prefix alone (for example "chat") was sent.
            assertFalse("a blank text sends nothing", server.received().contains(entries[i][1].trim()));
        }
        RobberTest.logout(robber);
    }
}
