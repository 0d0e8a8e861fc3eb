package app.util;

import app.primary.PrimaryModel;
import app.secondary.SecondaryModel;
import app.tertiary.TertiaryModel;

/**
 * Holds one model per level; any field may be null until assigned.
 */
public final class ModelHolder {
    public PrimaryModel primaryModel;
    public SecondaryModel secondaryModel;
    public TertiaryModel tertiaryModel;
}
