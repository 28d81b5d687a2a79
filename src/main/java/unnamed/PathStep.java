package unnamed;

/** A queued step of a PathWalker: the command that walks there and the target ("<group><map id>") it reaches. */
final class PathStep {
    final String target;
    final String command;

    PathStep(PathWalker walker, String target, String command) {
        this.target = target;
        this.command = command;
    }
}
