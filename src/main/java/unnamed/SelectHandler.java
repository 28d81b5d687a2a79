/*
 * Selection listener that copies the name and number of the chosen boss entry into its
 * BossRaceTask.
 */
package unnamed;

final class SelectHandler implements SelectListener {
   private final BossRaceTask owner;

   SelectHandler(BossRaceTask owner) {
      this.owner = owner;
   }

   public final void onChange(int index) {
      // The index must lie within the shared boss list, or elementAt throws.
      BossEntry entry = (BossEntry)BossRaceTask.getBossList().elementAt(index);
      BossRaceTask.setBossId(this.owner, entry.name);
      BossRaceTask.setBossNo(this.owner, entry.number);
   }
}
