/*
 * Runs an automated loop for the 远洋之船 quest. showLabel records which quest entry to request, and
 * execute chooses a move from the current mapName, the inherited enabled flag and the branch.
 * While enabled is set, execute sends fixed locations, and in 洛克中心区 it sends the request to NPC
 * 1004. Once a server message or dialog text reveals the branch, enabled is cleared and a
 * QuestAcceptedAction is scheduled. With no pendingTask, or on an unlisted map, it moves to "lkd"
 * 555.
 */
package unnamed;

/**
 * 远洋之船任务
 *
 */
public final class RemoteVoyageTask extends AutoTask{
    private String pendingTask = null;
    private String branch = null;

    public final String toString()
    {
        return "远洋任务";
    }

    protected final void execute()
    {
        // Until showLabel sets pendingTask, the task only travels to "lkd" 555, whatever the map.
        if(pendingTask == null)
        {
            robber.getSession().sendMapMove("lkd", 555);
        }
        else if("洛克中心区".equals(mapName))
        {
             if(super.enabled)
             {
                 // Sends pendingTask, for example "q3", followed by a line "1". Clearing it sends
                 // the next execute back to the "lkd" move until another label arrives.
                 robber.getSession().sendLine("npc 1004 "+pendingTask+"\n1");
                 pendingTask = null;
             }
             else
                 robber.getSession().sendLocation(8001);
        }
        else if("洛克西路".equals(mapName))
        {
            // Branch "2" and "3" have their own targets. "1", or a null branch, falls through to
            // 5001.
            if(super.enabled)
                robber.getSession().sendLocation(12001);
            else if("2".equals(branch))
                robber.getSession().sendLocation(5002);
            else if("3".equals(branch))
                robber.getSession().sendLocation(8001);
            else
                robber.getSession().sendLocation(5001);

        }
        else if("暴风森林".equals(mapName))
        {
            if(super.enabled)
                robber.getSession().sendLocation(6001);
            else
                navigateRoute();
        }
        else if("暴风草原".equals(mapName))
        {
            if(super.enabled)
                robber.getSession().sendLocation(6001);
            else
                navigateRoute();
        }
        else if("暴风悬崖".equals(mapName))
        {
            if(super.enabled)
                robber.getSession().sendLocation(12001);
           else
             navigateRoute();
        }
        else
            robber.getSession().sendMapMove("lkd", 555);
    }

    public final void showLabel(int navId, String label)
    {
        super.showLabel(navId, label);
        int last;
        // The character just before the last ']' becomes the quest code, so a label ending "[2]"
        // yields "q2".
        if(label.indexOf("远洋之船") != -1)
            if((last = label.lastIndexOf(']')) != -1)
                pendingTask = "q" + label.charAt(last - 1);
    }

    public final void showServerMessage(String sound)
    {
        super.showServerMessage(sound);
        // A branch is set only when the ship number matches. Otherwise the previous branch is
        // kept, but enabled is still cleared.
        if(sound.indexOf("领取冒险任务") != -1 || sound.indexOf("领取跑环任务") != -1)
        {
            if(sound.indexOf("远洋之船一") != -1)
                branch = "1";
            else if(sound.indexOf("远洋之船二") != -1)
                branch = "2";
            else if(sound.indexOf("远洋之船三") != -1)
                branch = "3";
            // Clearing enabled switches execute from the request targets to the branch targets.
            super.enabled = false;
            schedule(new QuestAcceptedAction(this));
        }
    }

    public final void showSilver(int listId)
    {
        super.showSilver(listId);
        // Each silver list schedules the action without changing branch or enabled.
        schedule(new QuestAcceptedAction(this));
    }

    public final void showText(String text)
    {
        super.showText(text);
        // The required item and count identify the branch: 6 豹皮 gives "2", 10 熊脂 gives "3", 5 狼筋
        // gives "1".
        if(text.indexOf("豹皮") != -1 && text.indexOf("需要6张") != -1)
        {
            branch = "2";
            super.enabled = false;
            schedule(new QuestAcceptedAction(this));
        }
        else if(text.indexOf("熊脂") != -1 && text.indexOf("需要10块") != -1)
        {
            branch = "3";
            super.enabled = false;
            schedule(new QuestAcceptedAction(this));
        }
        else if(text.indexOf("狼筋") != -1 && text.indexOf("需要5根") != -1)
        {
            branch = "1";
            super.enabled = false;
            schedule(new QuestAcceptedAction(this));
        }

    }
}
