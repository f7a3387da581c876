// Stand-in backend (tests and the start command only): every area's services, one line an area
// (keep the list in alphabetical order). Services no area registers follow Conventions.
package standin.backend;

import java.util.Arrays;
import java.util.List;

import standin.backend.areas.AccountArea;
import standin.backend.areas.AuthorityArea;
import standin.backend.areas.ChatArea;
import standin.backend.areas.ContentArea;
import standin.backend.areas.ContractArea;
import standin.backend.areas.CourseArea;
import standin.backend.areas.EmployerArea;
import standin.backend.areas.FilesArea;
import standin.backend.areas.HomeArea;
import standin.backend.areas.HomeFeedArea;
import standin.backend.areas.MineArea;
import standin.backend.areas.NoticeArea;
import standin.backend.areas.OaArea;
import standin.backend.areas.OrdersArea;
import standin.backend.areas.PostingsArea;
import standin.backend.areas.QuestionArea;
import standin.backend.areas.SchoolArea;
import standin.backend.areas.SettingsArea;

final class Areas {

    static final List<Area> ALL = Arrays.asList(
            new AccountArea(),
            new AuthorityArea(),
            new ChatArea(),
            new ContentArea(),
            new ContractArea(),
            new CourseArea(),
            new EmployerArea(),
            new FilesArea(),
            new HomeArea(),
            new HomeFeedArea(),
            new MineArea(),
            new NoticeArea(),
            new OaArea(),
            new OrdersArea(),
            new PostingsArea(),
            new QuestionArea(),
            new SchoolArea(),
            new SettingsArea());

    private Areas() {
    }
}
