/*
 * Holds one shared ClientBuilder and creates profile and email Scopes at class load.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import client.ClientBuilder;

public abstract class AuthConstants {
    public static final ClientBuilder clientConstants = new ClientBuilder(2);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
