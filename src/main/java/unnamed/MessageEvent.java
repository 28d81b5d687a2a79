package unnamed;

import java.util.Calendar;

/**
 * A chat message from the server (imold): title, text and the time it arrived.
 */
public final class MessageEvent implements GameEvent {
    private String title;
    private String body;
    private Calendar time;

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setTime(Calendar time) {
        this.time = time;
    }

    public final String getTitle() {
        return title;
    }

    public final String getBody() {
        return body;
    }
}
