package unnamed;

import cn.jalvotia.robber.RobberConfig;

import java.util.Vector;

/**
 * The HTTP client (连接 代理, run mode 2): posts to http://HOST:PORT/TAG, with the saved server host,
 * its port and the login tag (hz + server + line) that socket mode sends in its CONNECT line.
 */
final class GameHttpRequest extends HttpEngine {

    GameHttpRequest(Vector listeners) {
        super(listeners);
    }

    protected final String getEndpoint() {
        RobberConfig config = RobberConfig.getInstance();
        return "http://" + config.getServerHost() + ":" + config.getServerPort() + "/" + config.buildLoginTag();
    }
}
