package cn.jalvotia.robber;

import javax.microedition.io.Connection;

/** The live connection to the game's server: a socket or an HTTP engine. */
public interface GameClient {
    void sendLine(String line);

    /** Sends "t l N": goes through door N. */
    void sendLocation(int code);

    /** Sends "map move AREA N". */
    void sendMapMove(String area, int number);

    /** Sends "npc 1003 TEXT". */
    void sendNpcCommand(int npc, String text);

    void markFinished();

    Connection openConnection();
}
