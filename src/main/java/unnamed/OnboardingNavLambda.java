/*
 * Holds one of two behaviours chosen by caseIndex, and it reuses the same Object slots with
 * different meanings for each. In mode 0, invoke receives a NavGraphBuilder and adds two nested
 * graphs, onboarding first and then home, whose composable destinations capture the stored
 * actions, handlers and states. In mode 1, invoke receives a DisposableScope and, on API 28 or
 * higher, registers a ShowcaseViewCallback on the stored view. It returns a handle that pairs the
 * view with that callback. Below API 28 it returns a plain SimpleDisposable and registers nothing.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.compose.foundation.pager.PagerState;

import java.util.ArrayList;

public final class OnboardingNavLambda implements SingleArgFunction {
    /**
     * Set to 0 by the navigation-graph constructor and to 1 by the view constructor, and any value
     * other than 0 takes the view branch.
     */
    public final int caseIndex;

    /**
     * The slots from view to content hold different argument types per mode, so the casts in each
     * branch of invoke define what every slot means.
     */
    public final Object view;
    public final Object owner;
    public final Object nestedOwner;
    public final Object navController;
    public final Object scope;
    public final Object states;
    public final Object callbacks;
    /**
     * Holds the first MutableState in mode 1 and the State argument in mode 0, and it is read
     * directly by both branches.
     */
    public final State pagerState;
    /**
     * Holds the third MutableState in mode 1 and the MutableState argument in mode 0, and it is
     * passed on to the destinations and the callback.
     */
    public final MutableState navigator;
    public final Object content;

    /**
     * Mode 1 constructor. The PagerState argument is stored in states and the PagerPage in
     * callbacks, not in the like-named fields.
     */
    public OnboardingNavLambda(View view, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, ShowcaseDataHolder showcaseDataHolder, State state, PagerState pagerState, PagerPage pagerPage, MutableState mutableState3, MutableState mutableState4) {
        this.caseIndex = 1;
        this.view = view;
        this.owner = coroutineScope;
        this.pagerState = mutableState;
        this.nestedOwner = mutableState2;
        this.navController = showcaseDataHolder;
        this.scope = state;
        this.states = pagerState;
        this.callbacks = pagerPage;
        this.navigator = mutableState3;
        this.content = mutableState4;
    }

    /**
     * Mode 0 constructor. The three onboarding actions fill view, owner and nestedOwner, and the
     * two handlers fill states and callbacks.
     */
    public OnboardingNavLambda(ContentHolder contentHolder, ActionCallback2 onboardingAction1, ActionCallback2 onboardingAction2, ActionCallback2 onboardingAction3, ActionCallback2 homeAction, ActionCallback2 contentAction, SingleArgFunction sharedHandler, SingleArgFunction homeHandler, MutableState mutableState, State state) {
        this.caseIndex = 0;
        this.navigator = mutableState;
        this.pagerState = state;
        this.view = onboardingAction1;
        this.owner = onboardingAction2;
        this.nestedOwner = onboardingAction3;
        this.states = sharedHandler;
        this.callbacks = homeHandler;
        this.navController = homeAction;
        this.scope = contentAction;
        this.content = contentHolder;
    }

    @Override // unnamed.SingleArgFunction
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Object obj2 = this.content;
        Object obj3 = this.callbacks;
        Object obj4 = this.states;
        Object obj5 = this.scope;
        Object obj6 = this.navController;
        Object obj7 = this.nestedOwner;
        Object obj8 = this.owner;
        Object obj9 = this.view;
        switch (i) {
            case 0: {
                // Builds the onboarding and home navigation graphs
                ActionCallback2 onboardingAction1 = (ActionCallback2) obj9;
                ActionCallback2 onboardingAction2 = (ActionCallback2) obj8;
                ActionCallback2 onboardingAction3 = (ActionCallback2) obj7;
                SingleArgFunction sharedHandler = (SingleArgFunction) obj4;
                SingleArgFunction homeHandler = (SingleArgFunction) obj3;
                ActionCallback2 homeAction = (ActionCallback2) obj6;
                ActionCallback2 contentAction = (ActionCallback2) obj5;
                ContentHolder contentHolder = (ContentHolder) obj2;
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                // The getClass calls throw a NullPointerException on a null argument, and most of
                // them run before either nested graph is added.
                navGraphBuilder.getClass();
                ContentWrapper contentWrapper = new ContentWrapper(20, contentAction, contentHolder);
                State state = this.pagerState;
                state.getClass();
                onboardingAction1.getClass();
                onboardingAction2.getClass();
                onboardingAction3.getClass();
                sharedHandler.getClass();
                int onboardingRoute = OnboardingRoutes.ROUTE;
                NavigatorProvider navigatorProvider = navGraphBuilder.navigatorProvider;
                // The nested builder shares the parent's navigator provider so its destination
                // resolves through the same navigators.
                NavGraphBuilder navGraphBuilder2 = new NavGraphBuilder(navigatorProvider, "onboarding", "onboarding_graph");
                MutableState navigator = this.navigator;
                OnboardingDestinationContent onboardingContent = new OnboardingDestinationContent(navigator, state, onboardingAction1, onboardingAction2, onboardingAction3, sharedHandler, contentWrapper);
                ComposeUtils.composable(navGraphBuilder2, "onboarding", new CardModel(true, -64539340, onboardingContent));
                ArrayList destinations = navGraphBuilder.destinations;
                // The built nested graph is appended to the parent's destination list, so
                // onboarding is added before home.
                destinations.add(((NavGraphSpec) navGraphBuilder2).build());
                homeHandler.getClass();
                homeAction.getClass();
                int homeRoute = HomeRoutes.ROUTE;
                NavGraphBuilder navGraphBuilder3 = new NavGraphBuilder(navigatorProvider, "home", "home_graph");
                // sharedHandler is passed to both the onboarding and the home destinations, so
                // both screens call the same handler.
                HomeDestinationContent homeContent = new HomeDestinationContent(navigator, homeAction, sharedHandler, homeHandler);
                ComposeUtils.composable(navGraphBuilder3, "home", new CardModel(true, 2077468216, homeContent));
                destinations.add(((NavGraphSpec) navGraphBuilder3).build());
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj9;
                CoroutineScope coroutineScope = (CoroutineScope) obj8;
                State nestedState = (State) obj7;
                ShowcaseDataHolder showcaseDataHolder = (ShowcaseDataHolder) obj6;
                State scopeState = (State) obj5;
                PagerState pager = (PagerState) obj4;
                PagerPage pagerPage = (PagerPage) obj3;
                MutableState contentState = (MutableState) obj2;
                ((DisposableScope) obj).getClass();
                Object result;
                // The view callback is only registered on API 28 and above
                if (Build.VERSION.SDK_INT < 28) {
                    result = new SimpleDisposable(1);
                } else {
                    ShowcaseViewCallback callback = new ShowcaseViewCallback(coroutineScope, this.pagerState, nestedState, showcaseDataHolder, scopeState, pager, pagerPage, this.navigator, contentState);
                    ViewCallbacks.register(view, callback);
                    // Pairs the view with the exact callback instance registered above, so
                    // disposal refers to that same registration.
                    result = new ViewCallbackRemoval(2, view, callback);
                }
                return result;
            }
        }
    }
}
