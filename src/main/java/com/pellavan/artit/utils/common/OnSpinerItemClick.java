package com.pellavan.artit.utils.common;

/**
 * Told which row of a SpinnerDialog was chosen. position is the row's index in the list the dialog
 * was given, also when the search had filtered the rows.
 */
public interface OnSpinerItemClick {
    void onClick(String item, int position);
}
