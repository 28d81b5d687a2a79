/*
 * Event listener that sells loot automatically once enough sale candidates have been seen.
 * setItemList collects the names of items matching none of the keep patterns and counts them. When
 * the count reaches the threshold, it pauses the task manager and marks a sale as pending. The
 * next onReady opens the shop, and the following setTable either sends one sell command covering
 * every matching entry or resumes at once when none match. After a sell command, showText resumes
 * the tasks once the total price text arrives.
 */
package unnamed;

import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class SellFilter extends BaseEventListener {
   private static final SellFilter instance = new SellFilter();
   /**
    * Number of candidate items, summed across lists, that triggers a sale.
    */
   private int threshold = 10;
   private int count = 0;
   private Vector collectedItems = new Vector();
   private boolean sellPending = false;
   /** Set while the shop opened for a sale, so only that sell list is answered. */
   private boolean selling = false;

   public static SellFilter getInstance() {
      return instance;
   }

   public final void setItemList(Vector items) {
      super.setItemList(items);
      if (RobberConfig.getInstance().isAutoSell()) {
         int keptCount = 0;

         for(int i = 0; i < items.size(); ++i) {
            Object item;
            if (!(item = items.elementAt(i)).toString().endsWith("宝石") && !item.toString().endsWith("宝箱")) {
               if (!item.toString().startsWith("海贼王徽章")) {
                  // Items matching none of these patterns become sale candidates, with each name
                  // stored once; items that match count as kept.
                  if (!(item.toString().indexOf("贝壳") != -1 || item.toString().indexOf("恶魔") != -1 || item.toString().indexOf("戒指") != -1 || item.toString().indexOf("卡") != -1 || item.toString().indexOf("项链") != -1 || item.toString().indexOf("海图") != -1 || item.toString().indexOf("藏宝图") != -1 || item.toString().indexOf("礼") != -1 || item.toString().indexOf("商品") != -1 || item.toString().indexOf("证") != -1)) {
                     if (!this.collectedItems.contains(items.elementAt(i))) {
                        this.collectedItems.addElement(items.elementAt(i));
                     }
                     continue;
                  }
               }
            }

            ++keptCount;
         }

         // For example, a list of 6 items with 2 kept adds 4, and a later list of 8 with 1 kept
         // adds 7, reaching 11, which resets the count and starts a sale.
         this.count += items.size();
         this.count -= keptCount;
         if (this.count >= this.threshold) {
            this.count = 0;
            TaskManager.getInstance().pause();
            this.sellPending = true;
         }

      }
   }

   public final void onReady() {
      super.onReady();
      // The sale runs on the first ready event after the threshold was reached.
      if (this.sellPending) {
         this.sellPending = false;
         this.selling = true;
         Robber.getInstance().showInfo("自动卖装开始");
         Robber.getInstance().getSession().sendLine("easyshop\nsp9\nniubi");
      }
   }

   public final void setTable(Hashtable table) {
      super.setTable(table);
      if (!this.selling) {
         return;
      }
      this.selling = false;
      boolean found = false;
      StringBuffer command = new StringBuffer("sell ");
      Enumeration keys = table.keys();

      while(keys.hasMoreElements()) {
         Object key;
         if (this.isBlocked(table.get(key = keys.nextElement()))) {
            found = true;
            // Each key gets ",-1;" appended, so keys 3 and 7 give "sell 3,-1;7,-1;" before the
            // trailing ";" is cut.
            command.append(key + ",-1;");
         }
      }

      // With no match this trims the space from "sell ", but that text is never sent.
      command.deleteCharAt(command.length() - 1);
      if (found) {
         Robber.getInstance().getSession().sendLine(command.toString());
      } else {
         // Nothing matched, so tasks resume here instead of waiting for the price text in
         // showText.
         Robber.getInstance().getSession().sendLine("cnt");
         TaskManager.getInstance().resume();
      }

      // Candidates are cleared after every table of a sale, so later sales need fresh lists.
      this.collectedItems.removeAllElements();
   }

   public final void showText(String text) {
      super.showText(text);
      // The sale's total price message resumes the tasks paused in setItemList.
      if (text.endsWith("银") && text.indexOf("一共是") != -1) {
         TaskManager.getInstance().resume();
      }

   }

   /**
    * Entries whose text contains '+' are kept whatever their name; any other entry is sold when
    * its text contains any collected candidate name.
    */
   private boolean isBlocked(Object item) {
      if (item.toString().indexOf('+') != -1) {
         return false;
      } else {
         for(int i = 0; i < this.collectedItems.size(); ++i) {
            if (item.toString().indexOf(this.collectedItems.elementAt(i).toString()) != -1) {
               return true;
            }
         }

         return false;
      }
   }
}
