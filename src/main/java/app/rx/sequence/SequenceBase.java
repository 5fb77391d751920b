package app.rx.sequence;

/**
 * Declares no members of its own.
 */
public class SequenceBase {
}
