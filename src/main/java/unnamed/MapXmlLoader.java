/*
 * Runnable that parses the walker's XML route resource and hands map groups to the walker's
 * buildQueue, then sends the first queued command. It reads the resource named by
 * walker.getTitle() as UTF-8 and keeps a stack of open element names. It builds a MapGroup per
 * group element, a MapMove per map element, and a LevelTeleportInfo per door, which it adds to the
 * current map's steps. After parsing, the number of groups must equal walker.index, or loading
 * ends with an error message.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Stack;

final class MapXmlLoader implements Runnable {
    private final PathWalker walker;

    MapXmlLoader(PathWalker walker) {
        this.walker = walker;
    }

    public final void run() {
        int loaded = 0;
        // If walker.count is 0, the first group named walker.label is queued and, because mode
        // then becomes -1, every later group is queued too. If it is 1, only groups with that name
        // are queued. Any other value queues every group.
        int mode = walker.count;
        InputStreamReader reader = null;
        try {
            InputStream mapResource = getClass().getResourceAsStream(walker.getTitle());
            reader = new InputStreamReader(mapResource, "UTF-8");

            XmlReader xmlReader = new XmlReader(reader);
            Stack tags = new Stack();
            MapGroup group = null;
            MapMove step = null;
            int event;
            // 2 opens a tag, 3 closes it, 1 ends the document
            while ((event = xmlReader.nextEvent()) != 1) {
                switch (event) {
                    case 2: {
                        String startName = xmlReader.getElementName();
                        tags.push(startName);
                        if ("group".equals(startName)) {
                            // Map elements use the most recent group and door elements use the
                            // most recent map, so a file must nest doors inside maps inside
                            // groups.
                            group = new MapGroup(walker, xmlReader.getAttribute("id"), xmlReader.getAttribute("name"));
                            group.entry = xmlReader.getAttribute("entry");
                        } else if ("map".equals(startName)) {
                            step = new MapMove(walker, group.name, Integer.parseInt(xmlReader.getAttribute("id")), xmlReader.getAttribute("name"));
                        } else if ("door".equals(startName)) {
                            LevelTeleportInfo teleport = new LevelTeleportInfo(walker, Integer.parseInt(xmlReader.getAttribute("code")), Integer.parseInt(xmlReader.getAttribute("next")));
                            step.steps.addElement(teleport);
                        }
                        break;
                    }

                    case 3: {
                        // The name compared is the one pushed at the matching start tag, so
                        // closing tags are matched by position and not by the text the closing tag
                        // carries.
                        String tag = tags.pop().toString();
                        if ("group".equals(tag)) {
                            // Every closed group is counted, queued or not, for the check against
                            // walker.index below.
                            loaded++;
        if (mode == 0) {
          if (walker.label.equals(group.name)) {
            this.walker.buildQueue(group);
            mode = -1;
          }
        }
        else if (mode == 1) {
          if (walker.label.equals(group.name)) {
            this.walker.buildQueue(group);
          }
        }
        else {
          this.walker.buildQueue(group);
          group = null;
        }
                        }
                        else if ("map".equals(tag)) {
                            // A map joins its group only when its element closes, after all its
                            // doors are added.
                            group.maps.addElement(step);
                        }
                        break;
                    }
                }
            }
        }
        catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (java.io.IOException e) {
            }
        }

        // For example, WoodQuest sets index to 1, so its file must hold exactly one group; a read
        // error that leaves the count short also ends loading here.
        if (loaded != walker.index) {
            walker.robber.showInfo("地图数据不正确！");
            return;
        }

        System.gc();

        PathStep head = null;
        // The first queued step is removed and made current, and its command is sent to start
        // walking; with an empty queue, current becomes null and nothing is sent.
        if (!walker.queue.isEmpty()) {
            head = (PathStep) walker.queue.firstElement();
            walker.queue.removeElementAt(0);
        }
        PathWalker.setCurrent(walker, head);

        if (head != null) {
            walker.robber.getSession().sendLine(head.command);
        }
      }
}
