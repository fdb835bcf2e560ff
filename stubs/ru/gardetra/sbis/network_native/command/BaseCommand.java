// Stand-in for the network library's base command (the library is not here).
package ru.gardetra.sbis.network_native.command;

/** Команда сетевого слоя. */
public abstract class BaseCommand {

    protected abstract void doExecute();
}
