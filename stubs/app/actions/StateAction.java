// Stand-in for a renamed library internal (app.actions.StateAction): the action a DispatchState is
// built with, used only as a type.
package app.actions;

public interface StateAction {
}
