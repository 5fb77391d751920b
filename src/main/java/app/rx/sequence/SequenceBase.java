package app.rx.sequence;

import i7.a_2;

/**
 * Declares no members of its own beyond what i7.a_2 provides.
 */
public class SequenceBase extends a_2 {
}
