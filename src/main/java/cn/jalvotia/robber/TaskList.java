package cn.jalvotia.robber;

import java.util.Vector;

/** The list of task names that RobberConfig.getTasks hands out: a plain Vector. */
final class TaskList extends Vector {
}
