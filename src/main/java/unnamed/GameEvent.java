package unnamed;

/**
 * Something the server reported that listeners receive through handleEvent.
 */
public interface GameEvent {
}
