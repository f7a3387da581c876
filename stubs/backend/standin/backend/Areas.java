// Stand-in backend (tests and the start command only): every area's services, one line an area
// (keep the list in alphabetical order). Services no area registers follow Conventions.
package standin.backend;

import java.util.Arrays;
import java.util.List;

import standin.backend.areas.AccountArea;
import standin.backend.areas.FilesArea;
import standin.backend.areas.HomeArea;
import standin.backend.areas.MineArea;
import standin.backend.areas.OaArea;

final class Areas {

    static final List<Area> ALL = Arrays.asList(
            new AccountArea(),
            new FilesArea(),
            new HomeArea(),
            new MineArea(),
            new OaArea());

    private Areas() {
    }
}
