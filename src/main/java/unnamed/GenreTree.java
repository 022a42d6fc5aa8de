package unnamed;

import java.util.List;
import java.util.Set;

public class GenreTree extends rk1<GenresView> implements GenresView {

    @Override
    public void showGenres(List<Genre> genres) {
        ShowGenresTask viewAction =new ShowGenresTask(genres);
        this.a.b(viewAction);
        Set<GenresView> views = this.b;
        // With no attached views, the method returns after this.a.b, and this.a.a is skipped.
        if(views==null || views.isEmpty()){
            return ;
        }
        // Each attached view receives the same list instance.
        for(GenresView v:this.b){
            v.showGenres(genres);
        }
        this.a.a(viewAction);
    }
    public class ShowGenresTask extends g73<GenresView> {
        public final List<Genre> genres;
        public ShowGenresTask(List<Genre> genres) {
            super("showGenres", l2.class);
            this.genres = genres;
        }

        @Override
        public void a(GenresView view) {
            view.showGenres(genres);
        }
    }
}
