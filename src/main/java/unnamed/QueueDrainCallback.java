/*
 * Callback that steps a PathWalker through its queued path steps, one per call.
 */
package unnamed;

import cn.jalvotia.robber.Action;

final class QueueDrainCallback implements Action
{

   private final PathWalker owner;

   public final void execute()
   {
      // When the walker is busy, the head of the queue becomes the current step. For example, with
      // queue [A, B], A becomes current and [B] remains.
      if (owner.busy && !owner.queue.isEmpty())
      {
         PathWalker.setCurrent(owner, (PathStep) owner.queue.firstElement());
         owner.queue.removeElementAt(0);
      }
      else
      {
         // Once the queue is empty or the walker is idle, busy just records whether a current step
         // exists, and that step's target is selected again.
         owner.busy = PathWalker.getCurrent(owner) != null;
         if (owner.queue != null && PathWalker.getCurrent(owner) != null)
            owner.onSelect(PathWalker.getCurrent(owner).target);
      }
   }

   QueueDrainCallback(PathWalker pathwalker)
   {
      super();
      owner = pathwalker;
   }
}
