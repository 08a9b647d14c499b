/*
 * Informer settings driven only by classId: 0 enables every informer and descriptions, while 1 or
 * any other value disables both.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.InformersSettings;

public final class YandexInformersConfig implements InformersSettings {

    public final int classId;

    public YandexInformersConfig(int i) {
        classId = i;
    }

    /**
     * The informer name is ignored; only classId decides the answer.
     */
    @Override
    public final boolean isInformerEnabled(String informerName) {
        
        switch (classId)
        {
            case 0:
              return true;
            case 1:
               return false;
        }
        
        return false;
    }

    @Override
    public final boolean showDescriptions() {
        switch (classId){
            case 0:
                return true;
            case 1:
                return false;
        }
        
        return false;
    }
}
