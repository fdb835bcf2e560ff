/*
 * Base for commands that return their result directly from syncExecute(); doExecute() is left
 * empty, so running a command through it does nothing.
 */
package ru.gardetra.sbis.network_native.command;

import android.os.Parcelable;

import androidx.annotation.Nullable;

public abstract class BaseCommandSync<T> extends BaseCommand {

    @Nullable
    public static final Parcelable.Creator<BaseCommandSync> CREATOR = null;

    @Override
    protected void doExecute() {

    }

    @Nullable
    public abstract T syncExecute();
}
