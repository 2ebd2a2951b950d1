// Stand-in for a renamed Play services internal (api.ApiOptions): the options an API is used with,
// a type only.
package api;

public interface ApiOptions {
}
