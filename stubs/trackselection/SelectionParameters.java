// Stand-in for media3's track selection parameters (renamed trackselection.SelectionParameters): the
// settings a track choice is made under (a type only).
package trackselection;

public class SelectionParameters {
}
