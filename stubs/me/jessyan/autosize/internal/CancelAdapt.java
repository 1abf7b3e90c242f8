// Stand-in for AndroidAutoSize's marker interface (no served version): an activity implementing it
// is left out of screen adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
