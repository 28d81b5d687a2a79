/*
 * A contract for objects that write their state to a data output stream and restore it from a data
 * input stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface StreamSerializable {
  void writeTo(DataOutputStream out) throws IOException;

  void readFrom(DataInputStream in) throws IOException;
}
