package unnamed;

import java.util.Vector;

/** One <group> of a map file (MapXmlLoader): its name (the area code of "map move"), entry map id and maps (MapMove). */
final class MapGroup {
    String name;
    String entry = null;
    Vector maps = new Vector();

    MapGroup(PathWalker walker, String id, String name) {
        this.name = name;
    }
}
