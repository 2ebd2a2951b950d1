// Stand-in for a User Messaging Platform internal (renamed consent.FormTask): a consent form job that
// is marked complete once the form has been handed to the screen.
package consent;

public interface FormTask {
    void complete();
}
