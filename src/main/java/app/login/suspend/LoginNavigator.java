/*
 * Empty subclass of BaseRepository that LoginViewModel creates lazily as its navigator.
 */
package app.login.suspend;

import app.repository3.BaseRepository;

public final class LoginNavigator extends BaseRepository {
}
