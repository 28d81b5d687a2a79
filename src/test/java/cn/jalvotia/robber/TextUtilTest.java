/*
 * Feeds one raw byte page through TextUtil.dispatchBytes and checks the listener calls and their
 * order.
 */
package cn.jalvotia.robber;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.BaseEventListener;
import unnamed.MessageDispatcher;

/** Framing of received bytes into one batch of messages. */
public class TextUtilTest {

    @Test
    public void bytesBecomeOneBatchOfLines() throws Exception {
        final StringBuffer log = new StringBuffer();
        MessageDispatcher dispatcher = new MessageDispatcher(null);
        dispatcher.addListener(new BaseEventListener() {
            public void showNotice(String notice) { log.append("notice:" + notice + ";"); }
            public void onLoginSuccess() { log.append("login;"); }
            public void showText(String text) { log.append("text:" + text + ";"); }
            public void onReady() { log.append("ready;"); }
        });
        // Leading bytes and the untagged line give no call; the title comes out as 天空之城 without
        // its "(3)"; <log_suc> gives the login; the text stops before the ESC character; and
        // onReady comes last, after all the lines.
        byte[] page = "xx<title>天空之城(3)\r\nno key here\n<log_suc>\r\n<pmg>你好\u001b!".getBytes("UTF-8");
        TextUtil.dispatchBytes(page, dispatcher);
        assertEquals("notice:天空之城;login;text:你好;ready;", log.toString());
    }
}
