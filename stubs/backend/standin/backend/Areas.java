// Stand-in backend (tests and the start command only): every area's services, one line an area
// (keep the list in alphabetical order). Services no area registers follow Conventions.
package standin.backend;

import java.util.Arrays;
import java.util.List;

import standin.backend.areas.AccountArea;
import standin.backend.areas.ChatArea;
import standin.backend.areas.ContractArea;
import standin.backend.areas.FilesArea;
import standin.backend.areas.HomeArea;
import standin.backend.areas.MineArea;

final class Areas {

    static final List<Area> ALL = Arrays.asList(
            new AccountArea(),
            new ChatArea(),
            new ContractArea(),
            new FilesArea(),
            new HomeArea(),
            new MineArea());

    private Areas() {
    }
}
