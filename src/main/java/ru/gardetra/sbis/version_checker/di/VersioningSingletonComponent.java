package ru.gardetra.sbis.version_checker.di;

import ru.gardetra.sbis.version_checker.ui.base.UpdatePresenter;
import ru.gardetra.sbis.version_checker_decl.VersionManager;

/**
 * Компонент модуля версионирования на всё время жизни приложения.
 */
public interface VersioningSingletonComponent {

    VersionManager getVersionManager();

    UpdatePresenter getUpdatePresenter();
}
