/*
 * Subclass of BaseRepository that declares no members and adds no behaviour.
 */
package app.base;

import app.repository3.BaseRepository;

public final class PlainBase extends BaseRepository {
}
