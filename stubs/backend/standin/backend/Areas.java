// Stand-in backend (tests and the start command only): every area's services, one line an area
// (keep the list in alphabetical order). Services no area registers follow Conventions.
package standin.backend;

import java.util.Arrays;
import java.util.List;

import standin.backend.areas.AccountArea;
import standin.backend.areas.AuthorityArea;
import standin.backend.areas.EmployerArea;
import standin.backend.areas.FilesArea;

final class Areas {

    static final List<Area> ALL = Arrays.asList(
            new AccountArea(),
            new AuthorityArea(),
            new EmployerArea(),
            new FilesArea());

    private Areas() {
    }
}
